// Stands in for the showcase library's dismiss setting: the guide closes on a tap anywhere.
package smartdevelop.ir.eram.showcaseviewlib.config

enum class DismissType { anywhere }
