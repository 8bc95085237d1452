// Stand-in for the conference SDK's phone-call API (native-backed, not available here): a plain
// stand-in with only the members the project calls.
package com.zipow.videobox.sip.server;

public class ISIPCallAPI {
}
