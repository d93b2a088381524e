/*
 * Unchecked ParserException subtype for a missing register number, with a default message.
 */
package come.on.api.exception;

public class RegisterNumberRequiredException extends ParserException{

	public RegisterNumberRequiredException(){
		super("the register number is required");
	}
	
	public RegisterNumberRequiredException(String message){
		super(message);
	}
}
