package callback

/** What the profile's Message action hands the chat id to once OpenChatCoroutine has it (ActionRunLambda's default kind). */
interface ChatOpenedCallback : (String) -> Unit
