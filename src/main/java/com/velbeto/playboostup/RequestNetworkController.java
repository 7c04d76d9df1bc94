/*
 * Sends requests through one shared OkHttpClient. execute turns the params into query parameters
 * for GET or into a form body for any other method, enqueues the call, and posts every outcome
 * back to the requesting activity's UI thread. Errors while building the request and network
 * failures both end in onErrorResponse; every completed HTTP exchange, whatever its status, ends
 * in onResponse.
 */
package com.velbeto.playboostup;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestNetworkController {
	public static final String GET = "GET";
	public static final String POST = "POST";
	
	public static final int REQUEST_PARAM = 0;
	
	private static RequestNetworkController mInstance;
	
	private OkHttpClient client = new OkHttpClient();
	
	/**
	 * Lazily creates the single instance under a class lock, so all callers share one client and
	 * its connection pool.
	 */
	public static synchronized RequestNetworkController getInstance() {
		if (mInstance == null) {
			mInstance = new RequestNetworkController();
		}
		return mInstance;
	}
	
	public void execute(final RequestNetwork requestNetwork, String method, String url, final String tag, final RequestNetwork.RequestListener requestListener) {
		Request request;
		try {
			if (method.equals(GET)) {
				HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
				for (HashMap.Entry<String, Object> param : requestNetwork.getParams().entrySet()) {
					// String.valueOf turns a null value into the text "null".
					builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
				}
				request = new Request.Builder().url(builder.build()).get().build();
			} else {
				// Every method other than exactly "GET" gets a form body, including lowercase
				// "get".
				FormBody.Builder formBuilder = new FormBody.Builder();
				for (HashMap.Entry<String, Object> param : requestNetwork.getParams().entrySet()) {
					formBuilder.add(param.getKey(), String.valueOf(param.getValue()));
				}
				request = new Request.Builder().url(url).method(method, formBuilder.build()).build();
			}
		} catch (final Exception e) {
			// Build failures go back on the UI thread as well, so listeners see a single thread
			// for all callbacks.
			requestNetwork.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					requestListener.onErrorResponse(tag, e.getMessage());
				}
			});
			return;
		}
		// enqueue runs the call on OkHttp's own threads, so both callbacks below start off the
		// main thread.
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				requestNetwork.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						requestListener.onErrorResponse(tag, e.getMessage());
					}
				});
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The whole body is read on the background thread, so a 404 or 500 page is passed
				// to onResponse like a success.
				final String responseBody = response.body().string();
				final HashMap<String, Object> map = new HashMap<>();
				for (String name : response.headers().names()) {
					// For a repeated header name, header(name) returns only the last value.
					map.put(name, response.header(name));
				}
				response.close();
				requestNetwork.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						requestListener.onResponse(tag, responseBody, map);
					}
				});
			}
		});
	}
}
