/*
 * Path helpers over k_2: createDirectories climbs from dir through l() until j accepts a path or
 * the chain reaches null, then calls f on each collected path, outermost first. The two extensions
 * turn a null from m into false or into a FileNotFoundException.
 */
package Bf

import Af.A_2
import Af.j_2
import Af.k_2
import java.io.FileNotFoundException
import java.io.IOException

internal fun createDirectories(fileSystem: k_2, dir: A_2, mustCreate: Boolean) {
    // Collect the missing directories, outermost first.
    val directories = ArrayDeque<A_2>()
    var parent: A_2? = dir
    while (parent != null && !fileSystem.j(parent)) {
        directories.addFirst(parent)
        parent = parent.l()
    }

    // An empty list here means dir itself passed the j check on the very first test.
    if (mustCreate && directories.isEmpty()) {
        throw IOException("$dir already exists.")
    }

    for (directoryToCreate in directories) {
        fileSystem.f(directoryToCreate)
    }
}

internal fun k_2.pathExists(path: A_2): Boolean {
    return m(path) != null
}

internal fun k_2.metadataOrNotFound(path: A_2): j_2 {
    return m(path) ?: throw FileNotFoundException("no such file: $path")
}
