package file.walk

import java.io.ByteArrayOutputStream

/**
 * Exposes the live backing array, not a copy. Bytes at index size() and beyond are spare capacity,
 * not written data.
 */
class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
    
    // Public accessor to get the internal buffer directly
    val buffer: ByteArray
        get() = buf
    
}
