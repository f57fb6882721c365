/*
 * An event a dialog hands to DialogListener's onEvent or onDialogEvent; it carries no data.
 */
package app.redpacket.dialog;

public class DialogEvent {
}
