package app.core.chat.model;

import app.core.im.model.ImMessage2;

/** A row of a message list; its item type picks the provider that shows it. */
public class MessageItem extends ImMessage2 {
}
