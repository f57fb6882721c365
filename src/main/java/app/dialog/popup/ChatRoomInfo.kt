package app.dialog.popup

/** A chat room as the popup shows it; forbidden_say_hello_status 1: boys can't say hello. */
class ChatRoomInfo {
    var name: String? = null
    var nim_room_id: Long = 0
    var forbidden_say_hello_status: Int = 0
}
