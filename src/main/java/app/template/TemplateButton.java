package app.template;

/**
 * A button of a template message: its id and its name, both sent with the button's command.
 */
public class TemplateButton {
    public String id;
    public String name;
}
