/*
 * A field-free event that ConversationClickListener posts after a red package opens.
 */
package core.module.app.event;

public class RedPackageRefreshEvent {
}
