/*
 * Stand-in for Firebase's FirebaseInstanceId: no push service can be reached here, so the token is
 * made on the device (a random UUID, kept for the life of the process) and handed back in a real,
 * already completed play-services Task. Nothing contacts any server.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
	private static FirebaseInstanceId instance;
	
	private final String token = UUID.randomUUID().toString();
	
	/**
	 * Needs no initialized FirebaseApp, unlike Firebase, which throws IllegalStateException then.
	 */
	public static synchronized FirebaseInstanceId getInstance() {
		if (instance == null) {
			instance = new FirebaseInstanceId();
		}
		return instance;
	}
	
	public Task<InstanceIdResult> getInstanceId() {
		return Tasks.forResult(new InstanceIdResult() {
			@Override
			public String getToken() {
				return token;
			}
		});
	}
}
