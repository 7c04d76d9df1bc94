/*
 * Stand-in for Firebase's FirebaseApp: no push service can be reached here, so there is nothing to
 * set up and no server is contacted.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	private static final FirebaseApp instance = new FirebaseApp();
	
	/**
	 * Ignores the context and always returns one instance, where Firebase returns null when no
	 * options are configured.
	 */
	public static FirebaseApp initializeApp(Context context) {
		return instance;
	}
}
