// Stands in for B4A's runtime (anywheresoftware.b4a.BA): the designer scripts take it as a parameter and use none of it.
package anywheresoftware.b4a;

public class BA {
}
