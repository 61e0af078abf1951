<%-- Carte Facebook, vue front-office : son modèle de vue construit par FacebookCardViewModelBuilder, ou l'erreur du réseau --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%
    FacebookCardViewModel carte = null;
    SocialException erreur = null;
    try {
        carte = FacebookCardViewModelBuilder.buildViewModel(cardViewModel);
    } catch (SocialException e) {
        erreur = e;
    }
%>
<div class="social-carte social-carte-facebook">
<% if (erreur != null) { %>
<%@ include file="/WEB-INF/jsp/social/common/erreur.jspf" %>
<% } else if (carte != null) { %>
    <h2><%= StringEscapeUtils.escapeHtml4(carte.getTitle()) %></h2>
    <% if (carte.getContent() == null || carte.getContent().isEmpty()) { %>
    <p class="social-vide"><social:message key="SOCIAL.CARTE.AUCUN"/></p>
    <% } else { %>
    <ul>
    <% for (FacebookFeedBean post : carte.getContent()) { %>
<%@ include file="/WEB-INF/jsp/social/common/facebook.jspf" %>
    <% } %>
    </ul>
    <% } %>
<% } %>
</div>
