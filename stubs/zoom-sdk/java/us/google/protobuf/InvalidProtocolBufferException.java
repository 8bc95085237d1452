// Stand-in for the conference SDK's InvalidProtocolBufferException (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.google.protobuf;

public class InvalidProtocolBufferException extends java.io.IOException {
}
