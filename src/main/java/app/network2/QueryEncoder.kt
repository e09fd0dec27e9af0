/*
 * Builds a map of query parameters from a Query, where sort, search, filters, include and paging
 * each appear only when the Query enables them. Bracketed keys and the search and filter values
 * are form-encoded through urlEncode, while the sort entry, the include value and the numbers are
 * stored as given. The map is a HashMap, so parameter order is not kept.
 */
package app.network2

import com.zoho.workdrive.webservice.data.Query
import java.net.URLEncoder

object QueryEncoder {

    // File extension to language name, as JSON.
    private val languageByExtension = """{"gms":"gms","py":"python","profile":"profile","ruby":"ruby","rb":"ruby","irb":"ruby","rbw":"ruby","haml":"haml","pl":"perl","perl":"perl","php":"php","php3":"php","php4":"php","php5":"php","php6":"php","scala":"scala","groovy":"groovy","gvy":"groovy","gy":"groovy","gsh":"groovy","go":"go","golo":"golo","gradle":"gradle","xml":"xml","xhtml":"xhtml","rss":"xml","atom":"xml","xsl":"xml","plist":"xml","lasso":"lasso","css":"css","scss":"scss","less":"less","styl":"stylus","md":"markdown","mkdown":"markdown","mkd":"markdown","adoc":"asciidoc","asciidoc":"asciidoc","twig":"twig","hbs":"handlebars","handlebars":"handlebars","dust":"dust","dst":"dust","json":"json","nb":"mathematica","mma":"mathematica","typescript":"typescript","ts":"typescript","coffeescript":"coffeescript","coffee":"coffeescript","cson":"coffeescript","iced":"iced","js":"javascript","dart":"dart","ls":"livescript","livescript":"livescript","as":"actionscript","hx":"haxe","haxe":"haxe","vbs":"vbscript","vb":"vbnet","proto":"protobuf","capnp":"capnproto","thrift":"thrift","lua":"lua","delphi":"delphi","oxygene":"oxygene","java":"java","jsp":"jsp","jspf":"jsp","pde":"processing","aj":"aspectj","f90":"fortran","f95":"fortran","irpf90":"irpf90","cpp":"cpp","c":"cpp","cc":"cpp","h":"cpp","c++":"cpp","h++":"cpp","hpp":"cpp","mm":"objectivec","objc":"objectivec","vala":"vala","cs":"csharp","fs":"fsharp","ml":"ocaml","mli":"ocaml","d":"d","rsl":"rsl","rib":"rib","mel":"mel","sql":"sql","st":"smalltalk","lisp":"lisp","clj":"clojure","scm":"scheme","ss":"scheme","ini":"ini","diff":"diff","dos":"dos","bat":"bat","cmd":"cmd","sh":"bash","bash":"bash","zsh":"bash","mk":"makefile","mak":"makefile","nsis":"nsis","nsi":"nsis","1c":"1c","tex":"tex","hs":"haskell","elm":"elm","erl":"erlang","rs":"rust","glsl":"glsl","applescript":"applescript","scpt":"applescript","vim":"vim","bf":"brainfuck","ahk":"autohotkey","swift":"swift","nc":"gcode","v":"verilog","xq":"xpath","xpath":"xpath","log":"accesslog","prop":"prolog","ceylon":"ceylon","scad":"openscad","armasm":"armasm","au3":"autoit","cr":"crystal","properties":"apache","conf":"apache","al":"deluge-ng","alf":"deluge-ng","ald":"deluge-ng","html":"html","htm":"html","mht":"html","xsd":"xsd"}"""

    /**
     * Form-encodes as UTF-8, so a space becomes "+" and "[" becomes "%5B"; if encoding throws, an
     * empty string is returned.
     */
    fun urlEncode(value: String): String {
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: Exception) {
            ""
        }
    }

    fun buildQueryParams(criteria: Query): Map<String, String> {
        val params = HashMap<String, String>()

        if (criteria.hasSort) {
            // A "desc" order puts a minus in front of the type, so type "name" gives "-name"; any
            // other order, null included, sends the type unchanged, and only that branch turns a
            // null type into an empty string.
            params["sort"] = if (criteria.sortOrder == "desc") {
                "-${criteria.sortType}"
            } else {
                criteria.sortType
            } ?: ""
        }

        // Skipped when the search value is null or empty; the key wraps the search key in
        // brackets, for example search[name].
        if (!criteria.searchValue.isNullOrEmpty()) {
            params[urlEncode("search[${criteria.searchKey}]")] = urlEncode(criteria.searchValue ?: "")
        }

        if (criteria.hasFilter) {
            // Each filter type is paired with the value at the same index; a missing value becomes
            // an empty string, and a repeated type overwrites the earlier entry.
            criteria.filterType?.forEachIndexed { i, type ->
                params[urlEncode("filter[$type]")] = urlEncode(criteria.filterValue?.getOrNull(i) ?: "")
            }
        }

        if (criteria.hasInclude) {
            params[urlEncode("include")] = criteria.includeValue ?: ""
        }

        if (criteria.hasLimit) {
            params[urlEncode("page[limit]")] = criteria.limit.toString()
        }

        if (criteria.hasOffset) {
            params[urlEncode("page[offset]")] = criteria.offset.toString()
        }

        return params
    }
}
