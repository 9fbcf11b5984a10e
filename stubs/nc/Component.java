// Stand-in for the shrunk name of a generated component, as AndroidUtils.castToComponent names it.
package nc;

public interface Component {
}
