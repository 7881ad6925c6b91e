/*
 * Turns android.resource URIs into image fetch results. The factory accepts only that scheme;
 * fetch takes the package from the URI authority and a numeric resource id from the first path
 * segment, loads that package's resources, and picks a MIME type from the resource's file name.
 * XML resources are loaded as drawables, with vectors drawn to a bitmap at the requested size,
 * while any other resource is opened as a raw stream and wrapped in an image source carrying its
 * density.
 */
package app.resource

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import app.decode.DataSource
import app.decode.ImageSources
import app.decode.SourceOptions
import app.engine.ImageLoader
import app.imageutil.DrawableUtils
import app.imageutil.getDrawableCompat
import app.imageutil.getMimeTypeFromUrl
import app.imageutil.isVector
import app.request.Options
import okio.buffer
import okio.source

class AndroidResourceFetcher(
    private val uri: Uri,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val authority = uri.authority?.takeIf { it.isNotBlank() } ?: throwInvalidUri(uri)
        val resId = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: throwInvalidUri(uri)

        // Fetch the resources of the package named by the authority.
        val context = options.context
        // The app's own resources come from its context; another package's resources come through
        // the package manager.
        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(authority)
        }

        // Take the resource path from its last '/' so we can determine the MIME type.
        val typedValue = TypedValue()
        // Resolving references fills typedValue with the resource's file path, e.g.
        // res/drawable/icon.xml, which becomes /icon.xml below with the slash kept.
        resources.getValue(resId, typedValue, true)
        val resourcePath = typedValue.string
        val path = resourcePath
            .subSequence(startIndex = resourcePath.lastIndexOf('/'), endIndex = resourcePath.length)
            .toString()

        // Determine the mime type of the file.
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val mimeType = mimeTypeMap.getMimeTypeFromUrl(path)

        return if (mimeType == "text/xml") {
            var drawable = if (authority == context.packageName) {
                context.getDrawableCompat(resId)
            } else {
                context.getDrawableCompat(resources, resId)
            }

            // Vector drawables are drawn to a bitmap.
            val isVector = drawable.isVector
            // Drawing to a bitmap renders the image at the requested width and height, which is
            // why the result is marked as sampled.
            if (isVector) {
                val bitmap = DrawableUtils.convertToBitmap(drawable, options.config, options.width, options.height, options.precision)
                drawable = BitmapDrawable(context.resources, bitmap)
            }

            DrawableResult(
                drawable = drawable,
                isSampled = isVector,
                dataSource = DataSource.DISK,
            )
        } else {
            // Read the raw resource as a buffered source.
            val rawValue = TypedValue()
            // rawValue receives the resource's density, which is handed on to the image source.
            val inputStream = resources.openRawResource(resId, rawValue)
            val source = inputStream.source().buffer()
            SourceResult(
                source = ImageSources.create(
                    source = source,
                    context = context,
                    options = SourceOptions(authority, resId, rawValue.density)
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK,
            )
        }
    }

    private fun throwInvalidUri(uri: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $uri")
    }

    class Factory :
        Fetcher.Factory<Uri> {

        /**
         * Returns null to decline any URI whose scheme is not android.resource.
         */
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (!isAndroidResource(data)) return null
            return AndroidResourceFetcher(data, options)
        }

        private fun isAndroidResource(data: Uri): Boolean {
            return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }

    companion object
}
