/*
 * Holds the app key, app secret and JWT token, each null by default.
 */
package app.meeting;

public class VerifyInfo {
   public String appKey = null;
   public String appSecret = null;
   public String jwtToken = null;
}
