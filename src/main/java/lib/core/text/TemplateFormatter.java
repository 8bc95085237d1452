package lib.core.text;

import java.util.Map;

/** Fills the named placeholders of a message template, written {name}, from a map. */
public class TemplateFormatter {
    private final String template;

    public TemplateFormatter(String template) {
        this.template = template;
    }

    /** Each {key} of the map is replaced by its value (a null value by ""); other text stays. */
    public String format(Map<String, String> values) {
        if (template == null) {
            return null;
        }
        String result = template;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            result = result.replace("{" + entry.getKey() + "}", value);
        }
        return result;
    }
}
