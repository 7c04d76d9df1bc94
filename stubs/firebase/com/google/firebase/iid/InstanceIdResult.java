/*
 * Stand-in for Firebase's InstanceIdResult: the push token that FirebaseInstanceId hands back.
 */
package com.google.firebase.iid;

/**
 * Has no getId, unlike Firebase's.
 */
public interface InstanceIdResult {
	String getToken();
}
