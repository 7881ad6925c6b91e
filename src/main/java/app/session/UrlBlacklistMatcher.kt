package app.session

import android.net.Uri

class UrlBlacklistMatcher {

    fun isBlacklisted(blackList: List<String>, targetUrl: String): Boolean =
        matchesBlacklist(blackList, targetUrl, Uri.parse(targetUrl)?.path)

    /**
     * 指定されたブラックリストに対してURLが一致するかどうかを判定します。
     *
     * @param blackList ブラックリストの正規表現の一覧。
     * @param targetUrl 判定対象のURL。例: "https://example.com/app/page/path?foo=bar"
     * @param path 判定対象のパス。例: "/app/page/path"
     * @return ブラックリストに含まれる場合はtrue、それ以外の場合はfalse。
     */
    fun matchesBlacklist(
        blackList: List<String>,
        targetUrl: String,
        path: String?,
    ): Boolean {
        // Without a path nothing matches. A full-URL match is enough on its own; since && binds
        // tighter than ||, the '/' and empty-path exclusion limits only the path branch.
        if (path == null) return false
        // url が一致するかチェック
        return blackList
            .firstOrNull { Regex(it).matches(targetUrl) } != null
            // path だけが一致した場合、path が '/' または空なら対象外とする
            || blackList
            .firstOrNull { Regex(it).matches(path) } != null
            && path != "/" && path != ""
    }
}
