// Stand-in for the Aiwu SDK's LoginListener.
package com.aiwu.sdk.httplister;

public interface LoginListener {

	void Success(int responseCode, String responseResult);

	void Error(Exception ce);

	void Failure(String reason);
}
