package app.about.libs

import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.parseData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import java.util.Locale
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializable holder of the known libraries and licenses.
 *
 * @property libraries The libraries, sorted by name when created via [LibsBuilder.build].
 * @property licenses The licenses.
 */
@Serializable
data class Libs(
    @Contextual val libraries: ImmutableList<Library>,
    @Contextual val licenses: ImmutableSet<License>,
) {
    /**
     * Builder for creating [Libs] object and perform deserialization
     *
     */
    class LibsBuilder {
        private var json: String? = null

        /**
         * Provide the string which contains the json formatted library data.
         *
         * @param stringData the string from the library resource file.
         * @return the builder for further LibsBuilder configuration.
         */
        fun json(stringData: String): LibsBuilder {
            // Calling this again replaces the earlier string, so build parses only the last one
            // given.
            json = stringData
            return this
        }

        /**
         * Build the [Libs] object from the provided library data
         *
         * @return the [Libs] object based on the known config parameters
         */
        fun build(): Libs {
            // build throws IllegalStateException if json was never called.
            check(json != null) {
                "Please provide the required library data via the available APIs.\n" +
                        "Depending on the platform this can be done for example via `LibsBuilder().withJson()`.\n" +
                        "For Android there exists an `LibsBuilder.withContext()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\n" +
                        "When using compose or other parent modules, please check their corresponding APIs."
            }

            val data = parseData(json!!)

            val libraries = data.libraries
            val licenses = data.licenses

            // Libraries are sorted by name ignoring case, so "apple" comes before "Zebra".
            // Licenses keep the order they had in the parsed data.
            return Libs(
                libraries = libraries.sortedWith(LibraryNameComparator()).toImmutableList(),
                licenses = licenses.toImmutableSet()
            )
        }

        /**
         * Internal comparator to sort library names alphabetically.
         */
        private class LibraryNameComparator : Comparator<Library> {
            public override fun compare(o1: Library, o2: Library): Int {
                // Locale.ROOT keeps lowercasing independent of the device language, so the order
                // is the same on every device.
                return compareValues(o1.name.lowercase(Locale.ROOT), o2.name.lowercase(Locale.ROOT))
            }
        }
    }
}
