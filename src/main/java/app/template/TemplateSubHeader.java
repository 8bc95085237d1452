package app.template;

/**
 * The line under a template message's header.
 */
public class TemplateSubHeader {
    public String text;
}
