/*
 * Spring Social ApiException subtype carrying only a fixed failure message.
 */
package come.on.api.exception;

import org.springframework.social.ApiException;

public class OperateFailException extends ApiException{

	public OperateFailException() {
		super("opreate fail");
	}

}
