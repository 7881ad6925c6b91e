/*
 * Walks a parsed HtmlNode tree with visit, collecting text into a tree of Block paragraphs while a
 * style stack tracks nested inline formatting, then build flattens that tree into an
 * AnnotatedString. Block tags add a Block under the innermost open block, and text that has no
 * paragraph of its own lands in an automatically created AutoP block. Inline tags push a StyleSpec
 * for the span of their children. While flattening, the builder records blockquote backgrounds and
 * bars and underline spans as character ranges, which build returns in a Message together with the
 * inline contents registered for list markers; every visit call must come before build.
 */
package app.markup.model

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.boxing.nullIfBlank
import app.text2.nextNumbering
import app.text2.numberingSample
import app.text2.parseDimensionToSp
import java.util.LinkedList
import kotlin.math.roundToInt
import logging.Logger
import util.trim

/**
 * Measurements from attributes are read in sp through density. getTextWidthPx is used only to
 * measure ordered-list labels, so the number column can be as wide as the widest label.
 */
class MarkupLayoutBuilder(
  private val density: Density,
  private val redColor: Color,
  textColor: Color,
  defaultFontSize: Float,
  private val getTextWidthPx: (Density, TextUnit, String) -> Int,
) {

  /**
   * A node of the paragraph tree. text and replacement are set only for list items, where they
   * hold the inline content id and its alternate text. open decides whether incoming text may be
   * appended directly to this block (false) or needs a fresh AutoP child (true).
   */
  private class Block(
    val type: BlockType,
    val style: StyleSpec,
    val node: HtmlNode?,
    val spacerHeight: Float?,
    var indent: Float,
    val text: String?,
    val replacement: String?,
    var open: Boolean,
  ) {
    /**
     * Ordered style runs of this block; null until the first non-empty appendRun.
     */
    var runs: LinkedList<Pair<StyleSpec, StringBuilder>>? = null
      private set
    /**
     * Read directly by appendBlockTree so that leaf blocks never allocate an empty child list.
     */
    var childrenOrNull: LinkedList<Block>? = null
      private set

    // Created on first access.
    val children: LinkedList<Block>
      get() {
        var children = childrenOrNull
        if (children == null) {
          children = LinkedList()
          childrenOrNull = children
        }
        return children
      }

    /**
     * Empty strings are dropped, so a block with runs never holds an empty run.
     */
    fun appendRun(style: StyleSpec, text: String) {
      if (text.isEmpty()) return
      var runs = this.runs
      if (runs == null) {
        runs = LinkedList()
        this.runs = runs
      }
      val lastRun = runs.lastOrNull()
      // Adjacent text with an equal StyleSpec is merged into one StringBuilder, so "a" then "b" in
      // the same style becomes one run "ab" and later needs only one span.
      if (lastRun?.first == style) {
        runs.last().second.append(text)
      } else {
        runs.add(Pair(style, StringBuilder(text)))
      }
    }
  }

  private enum class BlockType {
    Root,
    AutoP,
    P,
    Spacer,
    UlItem,
    OlItem,
    BlockQuote,
  }

  /**
   * Source of inline content ids: each registration gets the next number as a string, starting at
   * "1".
   */
  private var idCounter = 0

  /**
   * Filled by registerInlineContent and handed to Message in build, so the ids in the text can be
   * resolved to content.
   */
  private val inlineContents = hashMapOf<String, InlineTextContent>()

  private val rootStyle = StyleSpec(
    textColor = textColor,
    fontSizeSp = defaultFontSize,
  )

  /**
   * Span style derived from the root StyleSpec; it is pushed around the whole text in build and is
   * the base for each block's paragraph span style.
   */
  private val defaultParagraphStyle = SpanStyle().applyTextStyle(rootStyle)

  private val rootBlock = Block(
    BlockType.Root,
    rootStyle,
    node = null,
    spacerHeight = null,
    indent = 0f,
    text = null,
    replacement = null,
    open = true,
  )

  /**
   * The innermost block that new text or blocks attach to is always the last entry; rootBlock
   * stays at the bottom.
   */
  private val blockStack = mutableListOf(rootBlock)

  private fun currentStyle() = styleStack.last()

  /**
   * Each inline tag pushes a style built from the one below it, so nested tags inherit every
   * property they do not override.
   */
  private val styleStack = mutableListOf(rootStyle)

  private fun readFloatAttr(node: HtmlNode, attrName: String): Float? {
    return node.getAttribute(attrName)?.parseDimensionToSp(density)
  }

  /**
   * Emits one paragraph for a block: an optional inline marker followed by its runs. Runs in a
   * style other than runStyle get an extra span. Underlined runs add a HighlightSpan covering
   * their character range.
   */
  private fun appendText(
    builder: AnnotatedString.Builder,
    block: Block,
    indent: TextUnit,
    runStyle: StyleSpec,
    paragraphSpanStyle: SpanStyle,
  ) {
    val runs = block.runs
    val text = block.text
    val replacement = block.replacement
    // A block with neither marker nor runs emits nothing, so it opens no empty paragraph.
    if (text == null && (runs == null || runs.isEmpty())) return
    val lineHeightStyle = LineHeightStyle(
      LineHeightStyle.Alignment.Center,
      LineHeightStyle.Trim.Both,
    )
    val lineBreak = LineBreak(
      LineBreak.Strategy.Simple,
      LineBreak.Strictness.Normal,
      LineBreak.WordBreak.Default,
    )
    // A lineHeight attribute on the block's node overrides the default line height for this
    // paragraph only.
    val spanLineHeight = block.node?.let { node ->
      readFloatAttr(node, "lineHeight")
    }
    // The same value is passed for the first and the following lines, so wrapped lines of a list
    // item align with its first line.
    val paragraphStyle = ParagraphStyle(
      lineHeight = spanLineHeight?.sp ?: TextUnit.Unspecified,
      textIndent = TextIndent(indent, indent),
      lineHeightStyle = lineHeightStyle,
      lineBreak = lineBreak,
    )
    // The paragraph style is popped in finally, so an exception in the body still leaves the
    // builder's style stack balanced.
    val scope = builder.pushStyle(paragraphStyle)
    try {
      if (text != null) {
        val substitution = replacement.nullIfBlank()
        builder.appendInlineContent(text, substitution ?: "\ufffd")
      }
      if (runs != null) {
        for ((spanStyle, textBuilder) in runs) {
          val startOffset = builder.length
          // The block's own style is already applied by appendBlock, so only runs that differ need
          // a nested span.
          if (spanStyle == runStyle) {
            builder.append(textBuilder)
          } else {
            val spanSpanStyle = paragraphSpanStyle.applyTextStyle(spanStyle)
            val spanScope = builder.pushStyle(spanSpanStyle)
            try {
              builder.append(textBuilder)
            } finally {
              builder.pop(spanScope)
            }
          }
          val endOffset = builder.length
          // The range is recorded after appending, from the builder's length before and after the
          // append.
          if (endOffset > startOffset) {
            val underlineSpec = spanStyle.underline
            if (underlineSpec != null) {
              // end is inclusive and must point at the start of the last character: if the run
              // ends in a surrogate pair, step back two chars instead of one.
              val lastCharForOffset = if (Character.isLowSurrogate(textBuilder[textBuilder.length - 1])) {
                endOffset - 2
              } else {
                endOffset - 1
              }
              // Offsets are positions in the final text, so the span can be resolved against the
              // TextLayoutResult at draw time.
              highlights.add(
                HighlightSpan(
                  start = startOffset,
                  end = lastCharForOffset,
                  indent = indent.value,
                  height = underlineSpec.heightSp,
                  space = underlineSpec.spacingSp,
                  color = underlineSpec.color,
                )
              )
            }
          }
        }
      }
    } finally {
      builder.pop(scope)
    }
  }

  /**
   * Spacer blocks become a paragraph holding a single zero-width space at 1sp, so the paragraph's
   * height comes from its line height, which is spacerHeight or 8sp by default.
   */
  private fun appendBlock(builder: AnnotatedString.Builder, block: Block, indent: Float) {
    if (block.type == BlockType.Spacer) {
      val paragraphStyle = ParagraphStyle(
        lineHeight = (block.spacerHeight ?: 8f).sp,
      )
      builder.withStyle(paragraphStyle) {
        builder.withStyle(SpanStyle(fontSize = 1f.sp)) {
          builder.append("\u200b") // zero-width-space
        }
      }
    } else if (block.style == rootStyle) {
      appendText(builder, block, indent.sp, rootStyle, defaultParagraphStyle)
    } else {
      // Blocks in a non-root style get their style as an outer span, and their runs are compared
      // against that style in appendText.
      val paragraphSpanStyle = defaultParagraphStyle.applyTextStyle(block.style)
      builder.withStyle(
        style = paragraphSpanStyle,
        block = {
          appendText(builder, block, indent.sp, block.style, paragraphSpanStyle)
        },
      )
    }
  }

  /**
   * Flattens a block and then its descendants depth first, so a parent's own text precedes its
   * children's. Each child receives the indent accumulated from all ancestors.
   */
  private fun appendBlockTree(
    builder: AnnotatedString.Builder,
    block: Block,
    indent: Float,
  ) {
    // Captured before the children are appended, so this block's decorations are inserted ahead of
    // any added by nested blocks, and an outer blockquote's background and bar come first in the
    // list.
    var backgroundInsertionIndex = backgrounds.size
    val indexStart = builder.length
    // Indents add up, for example a blockquote of 16 inside a list item of 32 places its text at
    // 48sp.
    val totalIndent = indent + block.indent
    appendBlock(builder = builder, block = block, indent = totalIndent)
    block.childrenOrNull?.forEach { child ->
      appendBlockTree(builder = builder, block = child, indent = totalIndent)
    }
    // Inclusive end offset; if the block and its children appended nothing, indexEnd is below
    // indexStart and no decoration is recorded.
    val indexEnd = builder.length - 1
    if (indexEnd < indexStart) return
    // Only blockquotes get decorations; every other type returns here.
    when (block.type) {
      BlockType.Root, BlockType.AutoP, BlockType.P,
      BlockType.Spacer, BlockType.UlItem, BlockType.OlItem -> {
        return
      }
      BlockType.BlockQuote -> {}
    }

    // Blockquote
    val bgColor = block.node?.getAttrColor("bgColor") ?: Color(0xFFEEEEEE)
    // Light grey is used when bgColor is absent, and a fully transparent colour turns the
    // background off.
    if (bgColor.alpha > 0f) {
      val marginLeft = block.node?.let { node ->
        readFloatAttr(node, "fillBackIndent")
      } ?: 8f
      val radius = block.node?.let { node ->
        readFloatAttr(node, "fillRadius")
      } ?: 8f
      // The background is placed before the bar at the same index, so the bar is drawn over it.
      backgrounds.add(
        backgroundInsertionIndex,
        BlockBackground(
          start = indexStart,
          end = indexEnd,
          top = totalIndent,
          color = bgColor,
          marginLeft = marginLeft,
          marginRight = marginLeft,
          radius = radius,
        )
      )
      backgroundInsertionIndex++
    }

    // The bar defaults to the root text colour; a transparent barColor turns it off.
    val barColor = block.node?.getAttrColor("barColor") ?: rootStyle.textColor
    if (barColor.alpha > 0f) {
      val marginLeft = block.node?.let { node ->
        readFloatAttr(node, "barMargin")
      } ?: 6f
      val barWidth = block.node?.let { node ->
        readFloatAttr(node, "barWidth")
      } ?: 4f
      val marginTop = block.node?.let { node ->
        readFloatAttr(node, "barParringVertical")
      } ?: 4f
      val radius = block.node?.let { node ->
        readFloatAttr(node, "barRadius")
      } ?: 8f
      // Inserted after the background, which advanced the index, keeping background then bar ahead
      // of nested items.
      backgrounds.add(
        backgroundInsertionIndex,
        BlockBar(
          start = indexStart,
          end = indexEnd,
          top = totalIndent,
          color = barColor,
          marginLeft = marginLeft,
          barWidth = barWidth,
          marginTop = marginTop,
          radius = radius,
        )
      )
    }
  }

  /**
   * Called before a new block or list starts. The current block is marked open so later text goes
   * into a new AutoP child instead of its existing runs. If that block is itself an AutoP, it is
   * left, so the new block becomes its sibling.
   */
  private fun closeAutoParagraph() {
    val block = blockStack.last()
    block.open = true
    if (block.type == BlockType.AutoP) {
      blockStack.trim()
    }
  }

  private fun processChildren(node: HtmlNode) {
    for (child in node.children) {
      visit(child)
    }
  }

  /**
   * Applies an inline style only while the node's children are visited; each null argument keeps
   * the parent style's value.
   */
  private fun pushStyle(
    node: HtmlNode,
    newFontSize: Float? = null,
    newTextColor: Color? = null,
    newBgColor: Color? = null,
    newBold: Boolean? = null,
    newUnderline: StyleSpec.UnderlineSpec? = null,
  ) {
    val parentStyle = currentStyle()
    styleStack += StyleSpec(
      fontSizeSp = newFontSize ?: parentStyle.fontSizeSp,
      textColor = newTextColor ?: parentStyle.textColor,
      bgColor = newBgColor ?: parentStyle.bgColor,
      fontBold = newBold ?: parentStyle.fontBold,
      underline = newUnderline ?: parentStyle.underline,
    )
    processChildren(node)
    styleStack.trim()
  }

  /**
   * Attaches newBlock under the innermost block, makes it current for the node's children, then
   * leaves it along with any AutoP created as its last child.
   */
  private fun addBlock(node: HtmlNode, newBlock: Block) {
    // An indent attribute on the node is read only when the block was created with zero indent, so
    // list items and blockquotes keep the indent set by the caller.
    if (newBlock.indent == 0f) {
      newBlock.node?.let { blockNode ->
        readFloatAttr(blockNode, "indent")?.let { i -> newBlock.indent = i }
      }
    }
    closeAutoParagraph()
    blockStack.last().children.add(newBlock)
    blockStack.add(newBlock)
    processChildren(node)
    // Text at the end of the children may have left an AutoP on top of the stack, and it is
    // removed before the block itself.
    if (blockStack.last().type == BlockType.AutoP) {
      blockStack.trim()
    }
    blockStack.trim()
  }

  /**
   * Stores the content under a new id, which is then passed as the text of list item blocks.
   */
  private fun registerInlineContent(content: InlineTextContent): String {
    val id = (++idCounter).toString()
    inlineContents[id] = content
    return id
  }

  /**
   * Text nodes append to the current paragraph, and element nodes are dispatched by lower-case tag
   * name. An unknown tag name raises an error, and a node without a tag name just visits its
   * children.
   */
  fun visit(node: HtmlNode) {
    val s = node.text
    if (s != null) {
      var parentBlock = blockStack.last()
      // An open parent, such as the root or a block that already has a nested block, gets a new
      // AutoP to hold this text. The AutoP is closed so that further text joins it.
      if (parentBlock.open) {
        val newBlock = Block(
          BlockType.AutoP,
          currentStyle(),
          node = null,
          spacerHeight = null,
          indent = 0f,
          text = null,
          replacement = null,
          open = false
        )
        parentBlock.children.add(newBlock)
        blockStack.add(newBlock)
        parentBlock = newBlock
      }
      // Uses the style in effect for this text, which may differ from the block's own style.
      parentBlock.appendRun(currentStyle(), s)
      return
    }
    val tagName = node.tagName
    when (tagsByName[tagName]) {
      HtmlTag.B -> pushStyle(node, newBold = true)

      HtmlTag.FontSize -> {
        // The font size, colour and underline tags fail on a missing required attribute instead of
        // falling back to a default.
        val newFontSize = readFloatAttr(node, "size")
          ?: error("FontSize: missing size attribute.")
        pushStyle(node, newFontSize = newFontSize)
      }

      HtmlTag.FgRed -> pushStyle(node, newTextColor = redColor)

      HtmlTag.BgColor -> {
        val bgColor = node.getAttrColor("color")
          ?: error("BgColor: missing color attribute.")
        pushStyle(node, newBgColor = bgColor)
      }

      HtmlTag.Underline -> {
        // Height and spacing below the baseline default to 8sp each, and colour is required.
        val height = readFloatAttr(node, "height") ?: 8f
        val space = readFloatAttr(node, "space") ?: 8f
        val color = node.getAttrColor("color")
          ?: error("Underline: missing color attribute.")
        pushStyle(
          node,
          newUnderline = StyleSpec.UnderlineSpec(height, space, color)
        )
      }

      HtmlTag.Spacer -> {
        // Spacer height is taken from height, then lineHeight, then 8sp.
        val height = readFloatAttr(node, "height")
          ?: readFloatAttr(node, "lineHeight")
          ?: 8f
        // Spacer blocks have no node, so addBlock reads no indent for them, and they always use
        // rootStyle.
        addBlock(
          node = node,
          newBlock = Block(
            BlockType.Spacer,
            rootStyle,
            node = null,
            spacerHeight = height,
            indent = 0f,
            text = null,
            replacement = null,
            open = false,
          ),
        )
      }

      HtmlTag.P -> {
        addBlock(
          node = node,
          newBlock = Block(
            BlockType.P,
            currentStyle(),
            node = node,
            spacerHeight = null,
            indent = 0f,
            text = null,
            replacement = null,
            open = false,
          ),
        )
      }

      // Each item is tagged with its parent, position and a fixed bullet character as alternate
      // text, which the li branch reads back.
      HtmlTag.Ul -> {
        node.getListItems().forEachIndexed { childIndex, child ->
          child.putExtra("listParent", node)
          child.putExtra("listItemIndex", childIndex)
          child.putExtra("listItemAlt", "\u30FB")
        }
        // listSpacing is stored only when given; without it no spacer is placed between items.
        readFloatAttr(node, "spacing")?.let { spacing ->
          node.putExtra("listSpacing", spacing)
        }
        // Defaults: text starts 32sp in, the bullet sits 16sp before the text, size 4. The offset
        // passed to createBullet is 16 - 32 = -16.
        val marginStart = readFloatAttr(node, "marginLeading") ?: 32f
        val marginEnd = readFloatAttr(node, "marginBullet") ?: 16f
        val radius = readFloatAttr(node, "bulletSize") ?: 4f
        val style = currentStyle()
        node.putExtra("listIndent", marginStart)
        // One bullet content is registered per list and shared by all its items through this id.
        node.putExtra(
          "inlineContentId",
          registerInlineContent(
            createBullet(
              style = style,
              radius = radius,
              offset = marginEnd - marginStart,
            ),
          ),
        )
        // The list itself adds no block, so the current block is closed here and its items attach
        // as siblings of prior content.
        closeAutoParagraph()
        processChildren(node)
      }

      HtmlTag.Ol -> {
        readFloatAttr(node, "spacing")?.let { spacing ->
          node.putExtra("listSpacing", spacing)
        }
        // Labels use the given suffix, "." by default, and the numbering type defaults to
        // "default".
        val suffix = node.getAttribute("suffix") ?: "."
        val type = node.getAttribute("type").nullIfBlank() ?: "default"
        val style = currentStyle()
        val typeSize = style.fontSizeSp.sp
        // The first label comes from the first attribute when non-blank; otherwise
        // numberingSample(type) supplies it, and nextNumbering advances it for each item.
        val numberStart = node.getAttribute("first").nullIfBlank() ?: numberingSample(type)
        var numberMax = 0
        var numberCurrent = numberStart
        // Labels are assigned in item order, and each is measured in the list's font size.
        node.getListItems().forEachIndexed { childIndex, child ->
          val item = numberCurrent + suffix
          numberCurrent = numberCurrent.nextNumbering(type)
          child.putExtra("listParent", node)
          child.putExtra("listItemIndex", childIndex)
          child.putExtra("listItemAlt", item)
          // Only the widest label is kept, so every item reserves the same number column.
          val w = getTextWidthPx(density, typeSize, item)
          if (w > numberMax) {
            numberMax = w
          }
        }

        val marginStart = readFloatAttr(node, "marginBeforeNumber") ?: 8f
        val marginEnd = readFloatAttr(node, "marginAfterNumber") ?: 8f
        // The pixel width is converted to sp before adding: with both margins 8 and a widest label
        // of 20sp, 36sp is reserved and the offset passed to createOrderingNumber is 8 - 36 = -28.
        val totalReserved = marginEnd + marginStart + density.run { numberMax.toSp() }.value
        node.putExtra("listIndent", totalReserved)

        node.putExtra(
          "inlineContentId",
          registerInlineContent(
            content = createOrderingNumber(
              style = style,
              offset = marginStart - totalReserved,
            ),
          ),
        )
        // As with ul, items attach under the current block.
        closeAutoParagraph()
        processChildren(node)
      }

      HtmlTag.Blockquote -> {
        val style = currentStyle()
        // Blockquote indent comes from the indent attribute or 16sp, and addBlock does not
        // overwrite it because it is non-zero.
        val indent = readFloatAttr(node, "indent") ?: 16f
        addBlock(
          node = node,
          newBlock = Block(
            BlockType.BlockQuote,
            style,
            node,
            spacerHeight = null,
            indent = indent,
            text = null,
            replacement = null,
            open = false,
          ),
        )
      }

      // List items need the extras set by their ul or ol; any other parent raises an error.
      HtmlTag.Li -> {
        val parentNode = node.getExtra("listParent") as HtmlNode?
        val childIndex = node.getExtra("listItemIndex") as Int?

        // blank line between list items
        if (childIndex != null && childIndex > 0 && parentNode != null) {
          // From the second item on, a spacer of listSpacing is inserted before the item, so N
          // items get N-1 gaps.
          val spacing = parentNode.getExtra("listSpacing") as Float?
          if (spacing != null) {
            // Closes any AutoP holding trailing text of the previous item so that the spacer
            // becomes its sibling.
            closeAutoParagraph()
            blockStack.last().children.add(
              Block(
                BlockType.Spacer,
                rootStyle,
                node = null,
                spacerHeight = spacing,
                indent = 0f,
                text = null,
                replacement = null,
                open = false,
              ),
            )
          }
        }

        // Both branches differ only in BlockType; indent, inline id and alternate text all come
        // from the extras.
        when (parentNode?.tagName) {
          "ul" -> addBlock(
            node = node,
            newBlock = Block(
              type = BlockType.UlItem,
              style = currentStyle(),
              node = node,
              spacerHeight = null,
              indent = parentNode.getExtra("listIndent") as Float? ?: 0f,
              text = parentNode.getExtra("inlineContentId") as String?,
              replacement = node.getExtra("listItemAlt") as String?,
              open = false,
            ),
          )

          "ol" -> addBlock(
            node = node,
            newBlock = Block(
              type = BlockType.OlItem,
              style = currentStyle(),
              node = node,
              spacerHeight = null,
              indent = parentNode.getExtra("listIndent") as Float? ?: 0f,
              text = parentNode.getExtra("inlineContentId") as String?,
              replacement = node.getExtra("listItemAlt") as String?,
              open = false,
            ),
          )

          else -> error("'li' must have parent 'ul' or 'ol'.")
        }
      }

      else -> {
        // A tag-less element, such as a document or fragment root, is transparent and only its
        // children are visited.
        if (node.tagName != null) {
          error("unknown tag ${node.tagName}")
        } else {
          processChildren(node)
        }
      }
    }
  }

  /**
   * Call after all visit calls.
   */
  fun build(): Message {
    // backgrounds is replaced with a fresh list before the tree is flattened, and appendBlockTree
    // fills it.
    backgrounds = ArrayList()
    // The root paragraph span wraps the whole text and is popped in finally even if flattening
    // throws.
    val annotatedString = buildAnnotatedString {
      val scope = pushStyle(defaultParagraphStyle)
      try {
        appendBlockTree(this, rootBlock, indent = 0f)
      } finally {
        pop(scope)
      }
    }
    return Message(
      text = annotatedString,
      blockItems = backgrounds,
      inlineContents = inlineContents,
      spanItems = highlights,
    )
  }

  /**
   * Underline for one run, drawn as a rectangle below the baseline on each line the inclusive
   * range [start, end] touches.
   */
  private class HighlightSpan(
    val start: Int,
    val end: Int,
    private val indent: Float,
    private val height: Float,
    private val space: Float,
    private val color: Color,
  ) : Message.SpanItem {

    /**
     * Needs a layout of the same text the offsets were recorded against.
     */
    override fun addDrawCommands(dst: MutableList<DrawScope.() -> Unit>, layout: TextLayoutResult) {
      val density = layout.layoutInput.density
      val firstLine = layout.getLineForOffset(start)
      val lastLine = layout.getLineForOffset(end)
      for (line in firstLine..lastLine) {
        var lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // lineEnd is exclusive, so the last character is at lineEnd - 1, or at lineEnd - 2 when it
        // is the low half of a surrogate pair.
        var lineLast = if (Character.isLowSurrogate(layout.layoutInput.text[lineEnd - 1])) {
          lineEnd - 2
        } else {
          lineEnd - 1
        }
        // The first and last lines are clamped to the span; middle lines are underlined in full.
        if (line == firstLine) {
          lineStart = maxOf(lineStart, start)
        }
        if (line == lastLine) {
          lineLast = minOf(lineLast, end)
        }
        // Skips lines where clamping leaves no characters.
        if (lineLast - lineStart >= 0) {
          val boundsFirst = layout.getBoundingBox(lineStart)
          val boundsLast = layout.getBoundingBox(lineLast)
          Logger.debug("boundsFirst=$boundsFirst, boundsLast=$boundsLast")
          val left = boundsFirst.left
          val right = boundsLast.right
          // No rectangle is drawn when the last character's right edge lies left of the first
          // character's left edge.
          if (!(right < left)) {
            // With space 8 and height 8, the bar spans 8sp to 16sp below the baseline, converted
            // to pixels.
            val top = layout.getLineBaseline(line) + density.run { space.sp.toPx() }
            val bottom = top + density.run { height.sp.toPx() }
            dst.add {
              drawRect(color, Offset(left, top), Size(right - left, bottom - top))
            }
          }
        }
      }
    }
  }

  /**
   * Block decorations in draw order, filled during build.
   */
  private var backgrounds = ArrayList<Message.BlockItem>()

  /**
   * Rounded background behind a blockquote's range. top holds the block's accumulated indent and
   * is used as a horizontal position.
   */
  private class BlockBackground(
    override val start: Int,
    override val end: Int,
    val top: Float,
    private val color: Color,
    private val marginLeft: Float,
    private val marginRight: Float,
    private val radius: Float,
  ) : Message.BlockItem {

    override fun addDrawCommands(
      dst: MutableList<DrawScope.() -> Unit>,
      density: Density,
      lineTop: Float,
      lineBottom: Float,
      lineRight: Float,
    ) {
      // The left edge sits marginLeft before the text: indent 16 with margin 8 starts at 8sp.
      val left = density.run { (top - marginLeft).sp.toPx() }
      // Extends past the right edge of the line by marginRight.
      val right = lineRight + density.run { marginRight.sp.toPx() }.roundToInt()
      val cornerRadius = density.run { radius.sp.toPx() }
      dst.add {
        drawRoundRect(
          color,
          Offset(left, lineTop),
          Size(right - left, lineBottom - lineTop),
          CornerRadius(cornerRadius, cornerRadius),
        )
      }
    }
  }

  /**
   * Vertical bar to the left of a blockquote's text, using the same horizontal reading of top.
   */
  private class BlockBar(
    override val start: Int,
    override val end: Int,
    val top: Float,
    private val color: Color,
    private val marginLeft: Float,
    private val barWidth: Float,
    private val marginTop: Float,
    private val radius: Float,
  ) : Message.BlockItem {

    override fun addDrawCommands(
      dst: MutableList<DrawScope.() -> Unit>,
      density: Density,
      lineTop: Float,
      lineBottom: Float,
      lineRight: Float,
    ) {
      // The bar ends marginLeft before the text: indent 16, margin 6 and width 4 give a left edge
      // at 6sp.
      val left = density.run { (top - marginLeft - barWidth).sp.toPx() }
      // The same padding is removed from the top and the bottom of the line range.
      val padding = density.run { marginTop.sp.toPx() }
      val barTop = lineTop + padding
      val barBottom = lineBottom - padding
      val cornerRadius = density.run { radius.sp.toPx() }
      // Drawn only when the range is taller than twice the padding, for example more than 8sp with
      // the default 4sp.
      if (barBottom > barTop) {
        dst.add {
          drawRoundRect(
            color,
            Offset(left, barTop),
            Size(barWidth.sp.toPx(), barBottom - barTop),
            CornerRadius(cornerRadius, cornerRadius),
          )
        }
      }
    }
  }

  /**
   * Underline spans recorded by appendText and returned as spanItems.
   */
  private var highlights = ArrayList<Message.SpanItem>()

  private companion object {

    // Keys are the lower-cased enum names, such as "fontsize" or "blockquote", matched against
    // node.tagName.
    private val tagsByName = HtmlTag.entries.associateBy { it.name.lowercase() }
  }

  /**
   * Every tag visit accepts; adding a constant here needs a matching branch in visit.
   */
  private enum class HtmlTag {
    Spacer,
    P,
    Ul,
    Ol,
    Li,
    Blockquote,
    B,
    FontSize,
    FgRed,
    BgColor,
    Underline,
  }
}
