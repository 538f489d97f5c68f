// Replacement for a renamed marker type that the contracts' companions take; it has no members.
package n1;

public final class e_2 {
}
