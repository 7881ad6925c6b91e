/*
 * Holds a major.minor.patch version, ordered by major, then minor, then patch, with name giving
 * the dotted form. parse takes the first dotted triple found in the string, and parseOrDefault
 * turns any failure into 1.0.0.
 */
package app.collections

/**
 * A class to hold a three-component version number. ([versionRegex])
 *
 * The three components: major/minor/patch are all parsed into Integer.
 */
class VersionName(
        private val major: Int,
        private val minor: Int,
        private val patch: Int
): Comparable<VersionName> {

    val name = "$major.$minor.$patch"

    override fun compareTo(other: VersionName): Int {
        return compare(other)
    }

    fun compare(other: VersionName): Int {
        // nullIfZero makes a tie null so the elvis chain falls through; for 1.2.3 against 1.4.0,
        // major ties and minor returns -1.
        return major.compareTo(other.major).nullIfZero
                ?: minor.compareTo(other.minor).nullIfZero
                ?: patch.compareTo(other.patch)
    }

    override fun equals(other: Any?): Boolean {
        return (this === other)
                || ((other is VersionName) && (major == other.major && minor == other.minor && patch == other.patch))
    }

    override fun hashCode(): Int {
        return (major.hashCode() * 31 + minor.hashCode()) * 31 + patch.hashCode()
    }

    override fun toString(): String = "VersionName(major=$major, minor=$minor, patch=$patch)"

    companion object {
        private val DEFAULT = VersionName(1, 0, 0)

        /**
         * Each part is capped at nine digits, so toInt cannot overflow; "app 2.10.3-beta" yields
         * 2, 10 and 3.
         */
        private val versionRegex = Regex("""\b([0-9]{1,9})\.([0-9]{1,9})\.([0-9]{1,9})\b""")

        private val Int?.nullIfZero
            @JvmName("nullIfZero")
            get() = if (this == null || this == 0) null else this

        /** throws an exception If no match is found. */
        @JvmName("parse")
        fun parse(
                s: String?,
                context: String? = null
        ): VersionName {
            // A context of "db" prefixes messages as "db: version is null or blank."
            val ctx = context?.let{ "$context: "} ?: ""
            if (s.isNullOrBlank()) throw  IllegalStateException(ctx + "version is null or blank.")
            val g = versionRegex.find(s)?.groupValues
                    ?: throw  IllegalStateException(ctx + "can't parse version $s")

            return VersionName(g[1].toInt(), g[2].toInt(), g[3].toInt())
        }

        /** returns default version if provided string is null, blank or not in valid format. */
        @JvmName("parseOrDefault")
        fun parseOrDefault(
                s: String?
        ): VersionName {
            return try {
                parse(s)
            } catch (e: Throwable) {
                DEFAULT
            }
        }
    }
}
