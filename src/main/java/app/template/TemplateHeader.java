package app.template;

/**
 * A template message's header: its text and an optional sub-header.
 */
public class TemplateHeader {
    public String text;
    public TemplateSubHeader subHeader;
}
