package app.template;

/**
 * One node of a template message's body.
 */
public class MessageNode {
}
