/*
 * Defines a jsoup Safelist that starts empty and then allows table, list, div, span, br, link and
 * image tags, each with chosen attributes, for jsoup cleaning to keep.
 */
package app.html;

public final class HtmlWhitelist extends org.jsoup.safety.Safelist
{

    public HtmlWhitelist()
    {
        super();

        // table 
        addTags( "table", "tbody", "td", "tfoot", "th", "thead", "tr" );
        // Attributes apply per tag, so each table tag needs its own list.
        addAttributes( "table", "summary", "width" );
        addAttributes( "td", "abbr", "axis", "colspan", "rowspan", "width" ); // table.td
        addAttributes( "th", "abbr", "axis", "colspan", "rowspan", "scope", "width" ); // table.th
        addAttributes( "colgroup", "span", "width" ); // table.colgroup
        addAttributes( "col", "span", "width" ); // table.col

        addTags( "ul" );
        addTags( "li" );
        addTags( "ol" );
        // class is kept on ul, ol, li, div, span, a and img, but on none of the table tags.
        addAttributes( "ul", "type", "class" );
        addAttributes( "ol", "type", "class", "start" );
        addAttributes( "li", "class" );
        addTags( "div" );
        addAttributes( "div", "class" );
        addTags( "span" );
        addAttributes( "span", "class" );
        addTags( "br" );
        addTags( "a" );
        addAttributes( "a", "href", "id", "class" );
        // An href keeps its value only with the ftp, http, https or mailto scheme; jsoup removes
        // it otherwise.
        addProtocols( "a", "href", "ftp", "http", "https", "mailto" );
        addTags( "img" );
        addAttributes( "img", "height", "src", "width", "class", "data-resourcepath", "id", "data-duration" );

    }

}
