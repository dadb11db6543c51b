/*
 * Keeps one ViewModelStore per string key. When the view model is cleared, it clears every stored
 * store and then empties the map. toString prints the class name, the identity hash in hex, and
 * the keys joined by commas inside parentheses.
 */
package app.navigation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

class NavControllerViewModel : ViewModel() {
    val stores = mutableMapOf<String, ViewModelStore>()

    override fun onCleared() {
        for (store in stores.values) {
            store.clear()
        }
        stores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel")
        sb.append("{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("}")
        sb.append(" ViewModelStores (")
        val storesIterator = stores.keys.iterator()
        while (storesIterator.hasNext()) {
            val key = storesIterator.next()
            sb.append(key)
            if (storesIterator.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }

    companion object {
        /**
         * Kind 0 makes this factory create NavControllerViewModel.
         */
        val FACTORY = NavViewModelFactory(0)
    }
}
