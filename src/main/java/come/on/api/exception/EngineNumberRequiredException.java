/*
 * Unchecked ParserException subtype for a missing engine number, with a default message.
 */
package come.on.api.exception;

public class EngineNumberRequiredException extends ParserException{

	public EngineNumberRequiredException(){
		super("the engine number is required");
	}
	
	public EngineNumberRequiredException(String message){
		super(message);
	}
}
