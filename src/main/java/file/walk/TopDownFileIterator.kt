package file.walk

import java.io.File

class TopDownFileIterator(private val walk: FileTreeWalk, rootPath: File) :
    FileWalkIterator(rootPath) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var index = 0

    /**
     * Yields root first, then its direct children, then null. Children are not descended into.
     */
    override fun next(): File? {
        // Step 1: visit the root first (top-down)
        if (!rootVisited) {
            rootVisited = true
            return root
        }

        // Stop once every loaded child has been returned
        children?.let { kids ->
            if (index >= kids.size) return null
        }

        // Step 2: lazy-load the children list on first call after root
        if (children == null) {
            children = root.listFiles()
            val kids = children
            // A null listing (root is not a directory) or an empty one ends iteration right after
            // root.
            if (kids == null || kids.isEmpty()) return null
        }

        // Step 3: drain children from the array
        return children!![index++]
    }
}
