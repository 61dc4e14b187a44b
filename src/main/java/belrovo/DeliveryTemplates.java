/*
 * Supplies the fixed text of a delivery document: an XHTML page template and two stylesheets, one
 * for screen and one for print. Each method returns one string constant built only from
 * concatenated literals, so every call yields the same interned String. The texts carry
 * #-delimited markers, such as #ARIALUNI# in both stylesheets and content markers like #preis# in
 * the page, and nothing here replaces them.
 */
package belrovo;

public class DeliveryTemplates {
    
    /**
     * The page links R0_vorlage.css for print and R0_vorlage_html.css for screen by relative name,
     * so both resolve against the page's own location. The layout is a centred #marke-modell#
     * heading, then two floated 45% columns for #stamm_col1# and #stamm_col2#, then a clearing
     * div. After that come the price, items, description and properties blocks, with each caption
     * marker paired with its content marker.
     */
    public static String getHtmlTemplate() {
        return "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
"<head>\n" +
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
"<title>delivery</title>\n" +
"<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>\n" +
"<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>\n" +
"</head>\n" +
"<body>\n" +
"<div style=\"text-align:center;padding-top:50px;\">\n" +
"<h1>#marke-modell#</h1>\n" +
"</div>\n" +
"<div>\n" +
"  <div style=\"float:left;width:45%;\">\n  \n" +
"#stamm_col1#\n\t\n" +
"  </div>\n" +
"  <div style=\"float:left;width:45%;\">\n\n" +
"<!--div><div style=\"float:left;width:45%;text-align:right;padding-right:10px;\">yy1</div><div style=\"float:left;width:45%;text-align:left;\">yyya2</div></div-->\n" +
"#stamm_col2#\n  \n" +
"  </div>\n" +
"</div>\n" +
"\n" +
" <div style=\"clear:both;\"></div> \n" +
"\n" +
"<div style=\"padding-top:20px;\">\n" +
"\t<h2>#preis#</h2>\n" +
"</div>\n" +
"\n" +
"\n" +
"<div style=\"padding-top:20px;\">\n" +
"\t<h3>#items_cap#</h3>\n" +
"\t#items#\n" +
"</div>\n" +
"\n" +
"\n" +
"<div style=\"padding-top:20px;\">\n" +
"\t<h3>#desc_cap#</h3>\n" +
"\t#desc#\n" +
"</div>\n" +
"\n" +
"\n" +
"<div style=\"padding-top:20px;\">\n" +
"\t<h3>#props_cap#</h3>\n" +
"\t#props#\n" +
"</div>\n" +
"\n" +
"\n" +
"\n" +
"</body>\n" +
"</html>";
    }
    
    /**
     * Screen rules keep a 25px body margin at 9pt and hide the running footer by giving it zero
     * height and hidden visibility. body_html_min forces at least 750px of height. #logoDiv is a
     * CSS id selector here, not a marker like #ARIALUNI#.
     */
    public static String getScreenCss() {
        return "@font-face {\n" +
"    font-family: Arial Unicode MS;\n" +
"    src: url(#ARIALUNI#);\n" +
"    -fs-pdf-font-embed: embed;\n" +
"    -fs-pdf-font-encoding: Identity-H;\n" +
"}\n" +
"\n\n" +
"div.header {\n" +
"\tdisplay: block; \n" +
"\tposition: running(header);\n" +
"}\n" +
"div.footer {\n" +
"\tdisplay: block; \n" +
"\twidth: 8in;\n" +
"\tposition: running(footer);\n" +
"\theight:0px;\n" +
"\tvisibility:hidden;\n" +
"}\n" +
"div.content {\n" +
"\tpage-break-after: always;\n" +
"}\n" +
"\n\n" +
"html {\n" +
"/*background-color: #339;*/\n" +
"}\n" +
"\n" +
"body {\n" +
"\tmargin: 25px;\n" +
"\tpadding: 0px;\n" +
"\tbackground-color: white;\n" +
"\tfont-family:Arial Unicode MS,Verdana;\n" +
"\tfont-size: 9pt;\n" +
"}\n" +
"b {font-family:Arial, Helvetica, sans-serif;}\n" +
"h2 {font-family:Arial, Helvetica, sans-serif;}\n" +
"\n" +
"\n" +
"#logoDiv {\n" +
"\theight:100px;\n" +
"\twidth:400px;\n" +
"}\n" +
"\n" +
"#logoDiv {\n" +
"\t\n" +
"}\n" +
"\n" +
".footerhtml {\n" +
"\twidth: 100%;\n" +
"\n" +
"}\n" +
"div.vorlagentext2{\n" +
"\tmin-height: 200px;\n" +
"}\n" +
"\n" +
"div.body_html_min{\n" +
"\tmin-height:750px;\n" +
"}\n" +
".divTabPos{\n" +
"\twidth: 100%;\n" +
"}\n" +
".tabPos{\n" +
"\twidth:100%;\n" +
"\tborder:thin solid black;\n" +
"\tborder-spacing:inherit;\n" +
"}\n" +
".tabPos td{\n" +
"\tpadding: 3px;\n" +
"}\n" +
".tabPos th{\n" +
"\tpadding: 3px;\n" +
"}";
    }
    
    public static String getPrintCss() {
        return "@font-face {\n" +
"    font-family: Arial Unicode MS;\n" +
"    src: url(#ARIALUNI#);\n" +
"    -fs-pdf-font-embed: embed;\n" +
"    -fs-pdf-font-encoding: Identity-H;\n" +
"}\n" +
"\n@page { \n" +
"size: 8.27in 11.69in;\n" +
"margin: 0.25in; \n" +
"margin-bottom: 1.2in;\n" +
"-fs-flow-top: \"header\";\n" +
"-fs-flow-bottom: \"footer\";\n" +
"-fs-flow-left: \"left\";\n" +
"-fs-flow-right: \"right\";\n" +
"/*border: thin solid black;*/\n" +
"padding: 1em;\n" +
"}\n" +
"\n" +
"div.header {\n" +
"\tdisplay: block; \n" +
"\tposition: running(header);\n" +
"}\n" +
"div.footer {\n" +
"\tdisplay: block; \n" +
"\twidth: 8in;\n" +
"\tposition: running(footer);\n" +
"}\n" +
"div.content {\n" +
"\tpage-break-after: always;\n" +
"}\n" +
"@page { \n" +
"\t@top-center { \n" +
"\t\tcontent: element(header) \n" +
"\t}\n" +
"}\n" +
"@page { \n" +
"\t@bottom-center { \n" +
"\t\tcontent: element(footer) \n" +
"\t}\n" +
"}\n" +
"\n\n" +
"html {\n" +
"/*background-color: #339;*/\n" +
"}\n" +
"\n" +
"body {\n" +
"\tmargin: 0px;\n" +
"\tpadding: 0px;\n" +
"\tbackground-color: white;\n" +
"\tfont-family:Arial Unicode MS,Verdana;\n" +
"\tfont-size: 11pt;\n" +
"}\n" +
"\n" +
"/*b {font-family:Arial, Helvetica, sans-serif;}\n" +
"h2 {font-family:Arial, Helvetica, sans-serif;}\n" +
"*/\n" +
"\n" +
"#logoDiv {\n" +
"\theight:100px;\n" +
"\twidth:400px; /*300*/\n" +
"}\n" +
"\n" +
".footerhtml {\n" +
"\tvisibility:hidden;\n" +
"\n" +
"}\n" +
"div.vorlagentext2{\n" +
"\t\n" +
"}\n" +
"div.body_html_min{\n" +
"\tmin-height:0px;\n" +
"}\n" +
".divTabPos{\n" +
"\twidth: 100%;\n" +
"}\n" +
".tabPos{\n" +
"\twidth:100%;\n" +
"\tborder:thin solid black;\n" +
"\tborder-spacing:inherit;\n" +
"}\n" +
".tabPos td{\n" +
"\tpadding: 3px;\n" +
"}\n" +
".tabPos th{\n" +
"\tpadding: 3px;\n" +
"}\n" +
"\n\n\n" +
".spalte1a{\n" +
"\tfloat:left;width:45%;text-align:right;padding-right:10px;\n" +
"}\n" +
".spalte1b{\n" +
"\tfloat:left;width:45%;text-align:left;\n" +
"}\n" +
".spalte2a{\n" +
"\tfloat:left;width:45%;text-align:right;padding-right:10px;\n" +
"}\n" +
".spalte2b{\n" +
"\tfloat:left;width:45%;text-align:left;\n" +
"}";
    }
}
