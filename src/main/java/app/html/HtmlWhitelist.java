package app.html;

public final class HtmlWhitelist extends org.jsoup.safety.b_2
{

    public HtmlWhitelist()
    {
        super();

        // table 
        b( "table", "tbody", "td", "tfoot", "th", "thead", "tr" );
        // Attribute names are given per tag, tag first; colgroup and col appear only in a calls
        // here, not in b.
        a( "table", "summary", "width" );
        a( "td", "abbr", "axis", "colspan", "rowspan", "width" ); // table.td
        a( "th", "abbr", "axis", "colspan", "rowspan", "scope", "width" ); // table.th
        a( "colgroup", "span", "width" ); // table.colgroup
        a( "col", "span", "width" ); // table.col

        b( "ul" );
        b( "li" );
        b( "ol" );
        a( "ul", "type", "class" );
        a( "ol", "type", "class", "start" );
        a( "li", "class" );
        b( "div" );
        a( "div", "class" );
        b( "span" );
        a( "span", "class" );
        b( "br" );
        b( "a" );
        a( "a", "href", "id", "class" );
        b( "img" );
        a( "img", "height", "src", "width", "class", "data-resourcepath", "id", "data-duration" );

    }

}
