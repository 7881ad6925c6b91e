/*
 * A tree node for parsed markup: either an element with a tag name and optional attributes, or a
 * text leaf with no tag. Children are appended by the parser, and the parent link lets
 * findParentList walk upward. The extras map is created only on the first putExtra.
 */
package app.markup.model

import androidx.compose.ui.graphics.Color

class HtmlNode internal constructor(
     private val parent: HtmlNode? = null,
     val tagName: String? = null,
     val text: String? = null,
     private val attributes: Map<String, String>? = null,
     private var extras: MutableMap<String, Any>? = null
){
    val children = ArrayList<HtmlNode>()

    fun getAttribute(name: String):String?{
        return attributes?.get(name)
    }

    /**
     * Returns null when the attribute is absent, and a leading '#' is added if missing, so
     * "ff0000" parses as "#ff0000"; any parse failure is rethrown as IllegalStateException naming
     * the attribute and value.
     */
    fun getAttrColor(name: String): Color? {
        val value = getAttribute(name)
        value ?: return null
        try {
            return Color(android.graphics.Color.parseColor(if(value.firstOrNull() == '#') value else "#$value"))
        }
        catch(e:Throwable){
            throw IllegalStateException("attrColor: parse failed. '${name}'='${value}'. ${e::class.java.simpleName} ${e.message}")
        }
    }

    fun getExtra(name:String):Any?{
        return extras?.get(name)
    }

    /**
     * Replaces an existing value with the same name.
     */
    fun putExtra(name: String,value:Any){
        val extras = extras
        if(extras == null) this.extras = mutableMapOf(name to value)
        else extras[name] = value
    }

    // Collects "li" descendants without descending into nested lists.
    fun getListItems():List<HtmlNode>{
        val result = mutableListOf<HtmlNode>()
        // Neither nested ul/ol nor an li's own children are searched; the result is a read-only
        // copy.
        fun fn(x:HtmlNode){
            x.children.forEach {
                when(it.tagName){
                    "li" -> result.add(it)
                    "ul","ol" -> {}
                    else -> fn(it)
                }
            }
        }
        fn(this)
        return result.toList()
    }

    fun findParentList():HtmlNode? {
        // Starting from the parent means the node itself is never returned, even if it is a list;
        // null once the root is passed.
        var k:HtmlNode? = parent
        while(k != null){
            val pt=k.tagName
            if(pt.equals("ul",ignoreCase = true) || pt.equals("ol",ignoreCase = true)) return k
            k=k.parent
        }
        return null
    }

}
