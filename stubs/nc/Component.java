// Stand-in for the shrunk name of a generated component, as AppUtils2.castToComponent names it.
package nc;

public interface Component {
}
