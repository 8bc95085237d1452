/*
 * Its constructor takes a domain, key, secret and token but stores none of them.
 */
package app.meeting;

public class VerifyRequestParams {
   public VerifyRequestParams(String domain, String appKey, String appSecret, String jwtToken) {

   }
}
