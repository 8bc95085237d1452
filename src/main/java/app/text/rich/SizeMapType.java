/*
 * Gson TypeToken capturing Map<String, String>, used to parse the stored image sizes.
 */
package app.text.rich;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SizeMapType  extends TypeToken<Map<String, String>> {

}
