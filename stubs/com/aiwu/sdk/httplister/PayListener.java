// Stand-in for the Aiwu SDK's PayListener.
package com.aiwu.sdk.httplister;

public interface PayListener {

	void PayWarning(String message);

	void PaySuccess(String responseResult);

	void PayFailure(String message);
}
