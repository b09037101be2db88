package unnamed

import okio.ByteString.Companion.encodeUtf8

object PathUtil {
	val SLASH: okio.ByteString = "/".encodeUtf8()
	val BACKSLASH: okio.ByteString = "\\".encodeUtf8()
	val ANY_SLASH: okio.ByteString = "/\\".encodeUtf8()
	val DOT: okio.ByteString = ".".encodeUtf8()
	val DOT_DOT: okio.ByteString = "..".encodeUtf8()

	/**
	 * A child with a volume letter or root is returned unchanged. Otherwise it is joined to base
	 * with base's separator, then child's, then the platform's.
	 */
	fun resolve(base: Path, child: Path, dotDotPrevention: Boolean): Path {
		if (getVolumeLetterLength(child) != -1 || child.root != null) {
			return child
		}
		val result = base.separator
			?: child.separator
			?: stringToSeparator(Path.DIRECTORY_SEPARATOR)
		val buffer = okio.Buffer()
		buffer.write(base.bytes)
		// An empty base adds no separator, so a relative child stays relative.
		if (buffer.size > 0) {
			buffer.write(result)
		}
		buffer.write(child.bytes)

		return normalize(buffer, dotDotPrevention)
	}

	/**
	 * A slash wins when a path holds both kinds of separator.
	 */
	val Path.separator: okio.ByteString?
		get() = when {
			bytes.indexOf(SLASH) != -1 -> SLASH
			bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
			else -> null
		}

	/**
	 * Returns the root prefix length, or -1. For example, "C:\x" gives 3, while "C:" and "C:x"
	 * give -1.
	 */
	fun getVolumeLetterLength(path: Path): Int {
		val input = path.bytes
		if (input.size == 0) {
			return -1;
		}
		if (input[0] == '/'.code.toByte()) {
			// The path starts with a slash.
			return 1
		}
		if (input[0] == '\\'.code.toByte()) {
			// UNC path: the root runs up to the next backslash after the leading two.
			if (input.size > 2 && input[1] == '\\'.code.toByte()) {
				// For "\\srv\a" this is 5, so the root is "\\srv".
				val offset = input.indexOf(BACKSLASH, fromIndex = 2)
				return when (offset) {
					-1 -> input.size
					else -> offset
				}
			} else {
				// The path starts with a single backslash.
				return 1
			}
		}
		if (input.size > 2) {
			if (input[1] == ':'.code.toByte()) {
				if (input[2] == '\\'.code.toByte()) {
					// The path starts with "<letter>:\" and is a valid volume letter.
					val c = input[0].toInt().toChar()
					if (c in 'a'..'z' || c in 'A'..'Z') {
						return 3
					}
				}
			}
		}

		return -1
	}

	fun normalize(
		bytes: okio.Buffer,
		dotDotPrevention: Boolean
	): Path {
		val `out` =okio.Buffer()
		var separator: okio.ByteString? = null
		var leadingSlashCount = 0
		// Consume the leading separators, remembering the first one
		while (bytes.rangeEquals(0L, SLASH) || bytes.rangeEquals(0L, BACKSLASH)) {
			val data = bytes.readByte()
			if (separator == null) {
				separator = byteToSeparator(data)
			}
			leadingSlashCount++
		}

		// Only backslashes count as UNC, so a leading "//" collapses to a single "/".
		val isWindowsPathStartingWithSlash = separator == BACKSLASH
				&& leadingSlashCount >= 2
		if (isWindowsPathStartingWithSlash) {
			// Windows UNC: begins with two backslashes
			`out`.write(separator!!)
			`out`.write(separator)
		} else if (leadingSlashCount > 0) {
			// UNIX or Windows with a single slash in the start
			`out`.write(separator!!)
		} else {
			val index = bytes.indexOfElement(ANY_SLASH)
			if (separator == null) {
				separator =
					if (index == -1L) {
						Path.DIRECTORY_SEPARATOR?.let { stringToSeparator(Path.DIRECTORY_SEPARATOR) }
					} else {
						byteToSeparator(bytes[index])
					}
			}
			// Moves the volume prefix into out, which makes the path absolute.
			if(separator == BACKSLASH  && bytes.size >= 2 && bytes[1] == ':'.code.toByte()) {
				val c = bytes[0].toInt().toChar()
				if (c in 'a'..'z' || c in 'A'..'Z') {
					if (index == 2L) {
						// Windows path starting with volume letter e.g. C:\
						`out`.write(bytes, 3L)
					} else {
						// Windows path starting with volume letter and immediately a relative path e.g. C:
						`out`.write(bytes, 2L)
					}
				}
			}
		}

		// Anything already in out (a root or a volume prefix) marks the path absolute.
		val isAbsolute = `out`.size > 0
		val parentComponents = mutableListOf<okio.ByteString>()
		// Read the remaining parts separated by the separator
		while (true) {
			if (bytes.exhausted()) break;
			val index = bytes.indexOfElement(ANY_SLASH, 0);
			val nextComponent =
				if (index == -1L) {// the last element
					bytes.readByteString()
				} else {
					val component = bytes.readByteString(index)
					bytes.readByte() // discard delimiter
					component
				}
			if (nextComponent == DOT) continue
			if (nextComponent == DOT_DOT) {
				// ".." at an absolute root is dropped, so "/.." becomes "/".
				if (isAbsolute && parentComponents.isEmpty()) continue
				// For a relative path with nothing left to pop, ".." is kept. For example,
				// "../a/.." becomes "..".
				val bails = parentComponents.isEmpty()
						|| parentComponents.last() == DOT_DOT
				// Without dotDotPrevention, every remaining ".." is kept as written.
				if (dotDotPrevention && (isAbsolute || !bails)) {
					// Keep the UNC host name
					if (isWindowsPathStartingWithSlash && parentComponents.size == 1) continue
					parentComponents.removeLast()
				} else {
					parentComponents.add(nextComponent)
				}
				continue
			}

			// Empty components from repeated or trailing separators are skipped.
			if (nextComponent != okio.ByteString.EMPTY) {
				parentComponents.add(nextComponent)
			}
		}

		for (i in parentComponents.indices) {
			val component = parentComponents[i]
			// separate each element
			if(i > 0) {
				`out`.write(separator!!)
			}
			`out`.write(component)
		}
		// A path that normalizes to nothing becomes ".".
		if (`out`.size == 0L) `out`.write(DOT)

		return Path(`out`.readByteString())
	}

	fun byteToSeparator(data: Byte) = when(data) {
			'/'.code.toByte() -> SLASH
			'\\'.code.toByte() -> BACKSLASH
			else -> LogcatLogger.fail("not a directory separator: $data")
		}


	fun stringToSeparator(data: String) = when (data) {
			"/" -> SLASH
			"\\" -> BACKSLASH
			else -> LogcatLogger.fail("not a directory separator: $data")
	}
}
