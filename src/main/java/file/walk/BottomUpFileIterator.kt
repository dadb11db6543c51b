package file.walk

import java.io.File

class BottomUpFileIterator(private val walk: FileTreeWalk, rootPath: File) :
    FileWalkIterator(rootPath) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var index = 0
    private var listFailed = false

    /**
     * Yields only the root's direct children, without descending into them, and then the root
     * itself. After that it returns null.
     */
    override fun next(): File? {
        // Step 1: lazy-load the children list on first call
        if (!listFailed && children == null) {
            children = root.listFiles()
            if (children == null) {
                // listFiles() returns null when root is not a listable directory. This flag stops
                // the listing from being retried, so only root is returned.
                listFailed = true
            }
        }

        // Step 2: drain children from the array first
        children?.let { kids ->
            if (index < kids.size) {
                return kids[index++]
            }
        }

        // Step 3: visit the root last (bottom-up)
        if (!rootVisited) {
            rootVisited = true
            return root
        }

        return null
    }
}
