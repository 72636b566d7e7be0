// Stand-in for the Aiwu SDK's LogoutListener.
package com.aiwu.sdk.httplister;

public interface LogoutListener extends LoginListener {
}
