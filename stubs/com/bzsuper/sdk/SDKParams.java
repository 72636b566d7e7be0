// Stand-in for BzSDK's channel parameters: this plug-in reads none.
package com.bzsuper.sdk;

public class SDKParams {
}
