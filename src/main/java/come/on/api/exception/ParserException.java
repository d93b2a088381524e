/*
 * Unchecked RuntimeException base class for the area and required-field exceptions.
 */
package come.on.api.exception;

public class ParserException extends RuntimeException{

	public ParserException(){
		super("");
	}
	public ParserException(String message){
		super(message);
	}
}
