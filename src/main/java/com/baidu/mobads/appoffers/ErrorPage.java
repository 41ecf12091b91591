/*
 * Builds a self-contained HTML page that is shown in the web view when the offers page fails to
 * load. The page shows a centred message asking the user to check the network, and two buttons.
 */
package com.baidu.mobads.appoffers;

class ErrorPage {
	public static String buildErrorPage() {

		StringBuffer buffer = new StringBuffer();
		// The viewport fixes the width at 480 and the scale at 0.66 with no zoom range. The
		// heading reads "Load failed, please check your network environment...". The "Set network"
		// button calls setNetworkState on a script object named MobadsSdk, which works only if the
		// web view exposes that object to the page. The "Reload" button reloads the current
		// location.
		buffer
				.append("<html lang=\"en-US\"><head><meta charset=\"UTF-8\">")
				.append(
						"<meta name=\"viewport\" content=\"width=480,initial-scale=0.66,minimum-scale=0.66,maximum-scale=0.66\" />")
				.append("<title>error</title>")
				.append(
						"<style type=\"text/css\"> *{ -webkit-tap-highlight-color: rgba(255, 255, 255, 0);} body, ul, li, p, h1, h2, div{")
				.append("margin: 0; padding: 0;} #error{position: absolute;height: 100%;width: 100%;left: 0;padding-top: 64px;")
				.append("box-sizing: border-box;display: table;}#error .error_cell{display: table-cell;vertical-align: middle;text-align: center;}")
				.append("#error h2{font-size: 24px;color: #373737;margin-bottom: 15px;} #error .btn{font-size: 18px;width: 102px;height: 46px;}")
				.append("</style></head>")
				.append("<body><div id=\"error\"><div class=\"error_cell\">")
				.append("<h2>加载失败，请检查您的网络环境...</h2>")
				.append("<button class=\"btn\" id=\"resetNetworkBtn\" onclick=\"MobadsSdk.setNetworkState();\">设置网络</button>")
				.append("<button class=\"btn\" onclick=\"location.reload();\">重新加载</button>")
				.append("</div></div></body></html>");
		return buffer.toString();
	}
}
