@file:JvmName("a_2")

package okio

/**
 * Standard alphabet with '+' and '/'; the default for encoding.
 */
private val a: ByteArray = f_2.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").i()

/**
 * URL-safe alphabet, with '-' and '_' in place of '+' and '/'.
 */
private val b: ByteArray = f_2.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").i()

/**
 * Decodes this [String] as Base64 and returns the resulting [ByteArray].
 * Returns `null` if this [String] is not valid Base64.
 */
fun String.a(): ByteArray? {
    // Ignore trailing '=' padding and whitespace chars.
    var limit = length
    // An empty string or one of only padding and whitespace ends with limit 0 and decodes to an
    // empty array.
    while (limit > 0) {
        val c = this[limit - 1]
        if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
            break // The last non-padding and non-whitespace character in this String is 'limit - 1'.
        }
        limit--
    }

    // If the input includes whitespace, this output array will be longer than necessary.
    val out = ByteArray((limit * 6L / 8L).toInt())
    // Long arithmetic keeps limit * 6 from overflowing; for "TWFu", limit 4 gives 4 * 6 / 8 = 3
    // bytes.
    var outCount = 0
    var inCount = 0

    var word = 0
    for (pos in 0 until limit) {
        val c = this[pos]

        var bits: Int
        if (c in 'A'..'Z') {
            // char ASCII value
            //  A    65    0
            //  Z    90    25 (base64 index)
            bits = c.code - 'A'.code
        } else if (c in 'a'..'z') {
            // char ASCII value
            //  a    97    26
            //  z    122   51 (base64 index)
            bits = c.code - 'a'.code + 26
        } else if (c in '0'..'9') {
            // char ASCII value
            //  0    48    52
            //  9    57    61 (base64 index)
            bits = c.code - '0'.code + 52
        } else if (c == '+' || c == '-') {
            // Both alphabets decode in one pass, so mixed '+' and '-' input is accepted.
            bits = 62
        } else if (c == '/' || c == '_') {
            bits = 63
        } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
            // Inner whitespace is skipped and does not count toward inCount.
            continue
        } else {
            // Any other character, including '=' before the trailing padding, rejects the whole
            // input.
            return null
        }

        // Append this char's 6 bits to the word.
        word = (word shl 6) or bits

        // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
        inCount++
        if (inCount % 4 == 0) {
            // toByte keeps only the low 8 bits, so older bits still left in word do no harm.
            out[outCount++] = (word shr 16).toByte()
            out[outCount++] = (word shr 8).toByte()
            out[outCount++] = word.toByte()
        }
    }

    val lastWordChars = inCount % 4
    when (lastWordChars) {
        1 -> {
            // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
            return null
        }
        2 -> {
            // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
            word = word shl 12
            out[outCount++] = (word shr 16).toByte()
        }
        3 -> {
            // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
            word = word shl 6
            out[outCount++] = (word shr 16).toByte()
            out[outCount++] = (word shr 8).toByte()
        }
    }

    // If we sized our out array perfectly, we're done.
    if (outCount == out.size) return out

    // Copy the decoded bytes to a new, right-sized array.
    return out.copyOf(outCount)
}


/**
 * Encodes this [ByteArray] as Base64 using [map] as the alphabet, padding with '='.
 */
fun ByteArray.b(
    map: ByteArray = a
): String {
    // Every started 3-byte group takes 4 chars; 5 bytes give (5 + 2) / 3 * 4 = 8.
    val output = ByteArray((this.size + 2) / 3 * 4)
    // Length covered by whole 3-byte groups; 5 bytes give 3.
    val size = this.size - this.size % 3

    var word = 0
    var index = 0
    var i = 0

    while (i < size) {
        val byte0 = this[i++].toInt() and 0xff
        val byte1 = this[i++].toInt() and 0xff
        word = (byte0 shl 16) or (byte1 shl 8) or (this[i++].toInt() and 0xff)

        output[index++] = map[word shr 18 and 0x3f]
        output[index++] = map[word shr 12 and 0x3f]
        output[index++] = map[word shr 6 and 0x3f]
        output[index++] = map[word and 0x3f]
    }

    val remainder = this.size - size
    when (remainder) {
        1 -> {
            word = i.let { this[it].toInt() and 0xff }

            // One byte makes two chars: 0xFF gives indices 63 and 0xFF0 and 0x3f = 48.
            output[index++] = map[word shr 2]
            output[index++] = map[word shl 4 and 0x3f]
            output[index++] = '='.code.toByte()
            // The last slot is written without advancing, since output ends here.
            output[index] = '='.code.toByte()
        }
        2 -> {
            word = (i++.let { this[it].toInt() and 0xff } shl 8) or
                    i.let { this[it].toInt() and 0xff }

            // Two bytes give 16 bits, split 6, 6 and 4; the last char gets two zero bits.
            output[index++] = map[word shr 10]
            output[index++] = map[word shr 4 and 0x3f]
            output[index++] = map[word shl 2 and 0x3f]
            output[index] = '='.code.toByte()
        }
    }

    return b1_2.c(output)
}
