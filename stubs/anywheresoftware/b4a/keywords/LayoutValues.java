// Stands in for B4A's runtime (anywheresoftware.b4a.keywords.LayoutValues): the designer scripts take it as a parameter and use none of it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
