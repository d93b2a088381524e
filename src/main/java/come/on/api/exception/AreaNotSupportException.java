/*
 * Unchecked ParserException subtype for an area whose violation requests are unsupported.
 */
package come.on.api.exception;

public class AreaNotSupportException extends ParserException{

	public AreaNotSupportException(){
		super("the violation request for this area has not support yet");
	}
	public AreaNotSupportException(String message){
		super(message);
	}
}
