/*
 * Visitor contract: a code filter plus five callbacks, each taking an untyped object.
 */
package unnamed;

public interface Visitor {

	boolean accepts(int code);

	void visitFirst(Object obj);

	void visitSecond(Object obj);

	void visitThird(Object obj);

	void visitFourth(Object obj);

	void visitFifth(Object obj);

}
