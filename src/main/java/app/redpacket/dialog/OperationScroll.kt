package app.redpacket.dialog

import app.ui.binding.PlantCoverBinding

/**
 * Puts the operation list of the selection overlay over the land at index, kept on the screen.
 * Runs once both are laid out.
 */
class OperationScroll(private val binding: PlantCoverBinding, private val index: Int) : Runnable {
    override fun run() {
        val land = binding.landRv.layoutManager?.findViewByPosition(index) ?: return
        val x = land.x - (binding.operationRv.width - land.width) / 2
        val max = (binding.root.width - binding.operationRv.width).toFloat()
        binding.operationRv.translationX = x.coerceIn(0f, maxOf(max, 0f))
    }
}
